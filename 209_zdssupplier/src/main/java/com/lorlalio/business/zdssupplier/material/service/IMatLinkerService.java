/*
 * Service contract for linker records that extends the generic IBaseService operations on
 * MatLinkerEntity with saving and lookup through MatLinkerVO, supplier-account creation,
 * change-status updates and uniqueness checks. Several of these are overloaded with different
 * inputs and return types.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IMatLinkerService extends IBaseService<MatLinkerEntity> {
    MatLinkerVO saveOrUpdate(MatLinkerVO matLinker);

    /**
     * Overload that also takes a timestamp as text and a sync flag; each overload has to be
     * implemented on its own.
     */
    MatLinkerVO saveOrUpdate(MatLinkerVO matLinker, String timestampStr, boolean syncFlag);

    List<MatLinkerVO> getBySourceIds(List<String> sourceIdList);

    CommonResponse<MatLinkerVO> queryDetailBill(HttpServletRequest request);

    MatLinkerVO createSupAccount(MatLinkerEntity linkerEntity, Long supplierId);

    MatLinkerVO getBySupUserId(Long tenantId, Long supUserId);

    /**
     * Takes the status as a Long, while upLinkerChangeStatus below takes an Integer.
     */
    public boolean linkerChangeStatus(Long linkerId, Long status);

    void upLinkerChangeStatus(Long linkerId, Integer status, MatLinkerChangeEntity entity);

    void deleteChange(List<Long> ids);

    Boolean validateUnique(MatLinkerEntity linkerEntity, Long id);

    public Boolean validateUnique(List<MatLinkerEntity> entity);

    List<MatLinkerEntity> getAllBySupplierIds(List<Long> supplierIds, Integer status);

    List<Map<String, Object>> getLinkerCreatorInf(List<Long> linkerIds);

    /**
     * Unlike the other two validateUnique overloads, it returns nothing, so callers get no Boolean
     * result.
     */
    void validateUnique(String name, String code);

    void createSupAccount(Long linkerId);
}
