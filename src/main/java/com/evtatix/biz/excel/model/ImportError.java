/*
 * Carries one failed import row's message, line number and data, and orders errors by line number,
 * with null line numbers sorted after all numbered ones.
 */
package com.evtatix.biz.excel.model;

import java.io.Serializable;
import java.util.Comparator;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ImportError<T> implements Serializable, Comparable<ImportError<T>> {

    private static final long serialVersionUID = 1L;

    private String errorMsg;

    private Integer lineNumber;

    private T data;

    @Override
    public int compareTo(ImportError<T> o) {
        // The argument o itself must be non-null; only the two line numbers may be null.
        return Comparator.nullsLast(Comparator.<Integer>naturalOrder()).compare(this.lineNumber, o.getLineNumber());
    }
}
