package com.lorlalio.foundation.support.vo;

import lombok.Data;

/**
 * A refer of the platform's registry (stand-in): the table it reads, its code and name columns, and
 * the URL and method (GET, else POST) its rows are read from.
 */
@Data
public class ReferVO {

    private String referCode;

    private String tableName;

    private String codeColumn;

    private String nameColumn;

    private String dataurl;

    private String queryMethod;
}
