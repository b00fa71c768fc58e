/*
 * A serializable parameter type that declares no fields, only its fixed serialVersionUID.
 */
package com.lorlalio.business.ztpc.billcode.bean;

import java.io.Serializable;

/**
 * 按项目和卷册编码查询卷册的参数
 */
public class QueryDrwgrpParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
