/*
 * Declares the service contract for buckle detail records. It covers batch insertion together with
 * out-contract rows, status and redirect queries over a day window, and per-key counts and
 * deletions of out-contract and buckle-list data, on top of inherited generic CRUD.
 */
package com.lorlalio.business.sync.serv;

import com.lorlalio.business.sync.bean.BuckleDetail;
import com.lorlalio.business.sync.bean.OutContract;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface IBuckleDetailService extends IBaseService<BuckleDetail> {


    /**
     * NOT_SUPPORTED declares that these methods run with any caller's transaction suspended, so
     * their database work does not join an outer rollback.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    boolean batchInsert(List<BuckleDetail> list, List<OutContract> nomalInsertList) throws Exception;

    List selectStatus(Integer day);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    List select();

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    Integer getOutContract(String pk);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    Integer getBuckleList(String pk);
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void delOutContract(String pk);
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    void delBuckleList(String pk);

    List selectRedirect(Integer day);

}
