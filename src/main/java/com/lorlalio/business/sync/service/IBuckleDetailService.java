/*
 * Service contract for BuckleDetail on top of IBaseService, exposing an insert of detail and
 * OutContract lists, status and redirect queries by day and cons, and pkOdd-keyed counts and
 * deletes. All methods except selectStatus and selectRedirect are marked
 * Propagation.NOT_SUPPORTED, which asks Spring to suspend any caller's transaction and run them
 * without one.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.BuckleDetail;
import com.lorlalio.business.sync.bean.OutContract;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface IBuckleDetailService extends IBaseService<BuckleDetail> {


    /**
     * Declares a checked Exception, so callers must handle or rethrow it.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    boolean batchInsert(List<BuckleDetail> detailList, List<OutContract> outContractList) throws Exception;

    List selectStatus(Integer day, String cons);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    List select();

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    Integer getOutContract(String pkOdd);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    Integer getBuckleList(String pkOdd);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void delOutContract(String pkOdd);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void delBuckleList(String pkOdd);

    List selectRedirect(Integer day, String cons);


}
