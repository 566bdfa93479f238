/*
 * Holds the outcome of checking imported rows: rows that passed and errors for rows that failed,
 * with Lombok generating the accessors, equals, hashCode and toString.
 */
package com.evtatix.biz.excel.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ImportCheckResult<T>  implements Serializable {



    private static final long serialVersionUID = 4394384928494959424L;

    private List<T> successData;

    private List<ImportError<T>> errorData;

    public ImportCheckResult(List<T> successData, List<ImportError<T>> errorData) {
        this.successData = successData;
        this.errorData = errorData;
    }

    /**
     * With this constructor successData stays null, so readers must check it before use.
     */
    public ImportCheckResult(List<ImportError<T>> errorData) {
        this.errorData = errorData;
    }


}
