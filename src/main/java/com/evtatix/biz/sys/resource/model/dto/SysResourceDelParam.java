/*
 * Serializable request naming the resource to delete; the field is package-private, with Lombok
 * accessors.
 */
package com.evtatix.biz.sys.resource.model.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysResourceDelParam implements Serializable {

    private static final long serialVersionUID = 1L;

    String resourceId;
}
