/*
 * Adds many linker operations to the inherited base service for linker entities. It saves or
 * updates linker VOs against a supplier entity, reads linkers by source ids, supplier ids or a
 * tenant and supplier user id pair, and handles linker change records. It also creates supplier
 * accounts and sends lists of JSON messages. The detail query takes the raw servlet request and
 * wraps its result in a CommonResponse.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 联系人接口
 */
public interface IMatLinkerService extends IBaseService<MatLinkerEntity> {

    /**
     * Two-argument overload; the other overload adds a source type string and an afterCreate flag.
     */
    MatLinkerVO saveOrUpdate(MatLinkerVO matLinkerVO, MatSupplierEntity matSupplierEntity);

    MatLinkerVO saveOrUpdate(MatLinkerVO matLinkerVO, String sourceType, boolean afterCreate, MatSupplierEntity matSupplierEntity);

    List<MatLinkerVO> getBySourceIds(List<String> sourceIds);

    CommonResponse<MatLinkerVO> queryDetailBill(HttpServletRequest request);

    /**
     * This overload takes an entity and returns a VO; the one further down takes two ids and
     * returns nothing.
     */
    MatLinkerVO createSupAccount(MatLinkerEntity matLinkerEntity, Long supplierId);

    MatLinkerVO getBySupUserId(Long tenantId, Long supUserId);

    boolean linkerChangeStatus(Long linkerId, Long changeId);

    void upLinkerChangeStatus(Long linkerId, Integer status, MatLinkerChangeEntity changeEntity);

    void deleteChange(List<Long> linkerChangeIds);

    /**
     * validateUnique has three overloads. This one takes one entity plus a paramId, the next takes
     * a list, and the last takes a name and code pair and returns void.
     */
    Boolean validateUnique(MatLinkerEntity linkerEntity, Long paramId);

    Boolean validateUnique(List<MatLinkerEntity> linkerEntities);

    List<MatLinkerEntity> getAllBySupplierIds(List<Long> supplierIds, Integer linkerState);

    List<Map<String, Object>> getLinkerCreatorInf(List<Long> linkerIds);

    void validateUnique(String name, String code);

    void createSupAccount(Long id, Long companyId);

    void sendMsgSync(List<JSONObject> msgs);

    void updateSupSyncStatus(Long id, String status);

    void disableLinker(Long linkerId);

    List<JSONObject> pageCooList();

    void saveCooResult(Long linkerId, int level);

}
