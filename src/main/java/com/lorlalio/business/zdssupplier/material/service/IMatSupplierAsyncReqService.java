/*
 * Declares a single asynchronous operation and, unlike its sibling services here, extends no base
 * interface.
 */
package com.lorlalio.business.zdssupplier.material.service;

import java.util.List;

/**
 * 供应商 异步业务处理 接口
 */
public interface IMatSupplierAsyncReqService {
    void delErpSubData(List<String> delSids, String entityCode, int delCount);
}
