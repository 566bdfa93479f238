/*
 * Holds the one area identifier a delete needs; Lombok generates accessors, a builder and both
 * constructors.
 */
package com.evtatix.biz.sys.area.model.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysAreaDeleteParam implements Serializable {

    private static final long serialVersionUID = -5661186716056273720L;

    String areaId;
}
