package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerEntity;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ILinkerService extends IBaseService<LinkerEntity> {

    /**
     * saveOrUpdate
     * @param linkerVO
     * @return
     */
    LinkerVO saveOrUpdate(LinkerVO linkerVO);

    /**
     * 获取联系人信息
     * @param sourceIds
     * @return
     */
    List<LinkerVO> getBySourceIds(List<String> sourceIds);

    /**
     * 手机号获取联系人信息
     * @param mobile 手机号
     * @return
     */
    LinkerVO getByMobileLinkPhone(String mobile);

    /**
     * 根据联系人信息创建联系人账号
     * @param linkerVO
     * @return
     */
    LinkerVO createSupAccount(LinkerEntity linkerVO, Long tenantId);

    /**
     * 同步查询单据详情
     * @param httpRequest
     * @return
     */
    CommonResponse<LinkerVO> queryDetailBill(HttpServletRequest httpRequest);

    /**
     * 供应商根据UserId获取联系人信息
     *
     * @param supUserId
     * @param tenantId
     * @return
     */
    LinkerVO getBySupUserId(Long supUserId, Long tenantId);

    /**
     * 供应商根据supUserId获取联系人在供应商中的stendid和tenantId
     *
     * @param supUserId
     * @param tenantId
     * @return
     */
    LinkerVO getSupUserIdAndTenant(Long supUserId, Long tenantId);

    /**
     * 联系人变更审核通过后同步到正式联系人
     *
     * @param supUserId
     * @param tenanatId
     * @return
     */
    boolean linkerChangeStatus(Long supUserId, Long tenanatId);

    /**
     * 变更流程联系人状态更新
     * @param linkerId
     * @param status
     */
    public void upLinkerChangeStatus(Long linkerId, Integer status, LinkerChangeEntity linkerChange);
    /**
     * 变更确认后 通知供应商更新联系人状态
     * @param changeId
     */
    public void deleteChange(List<Long> changeId);


    /**
     * There are three validateUnique overloads. The entity and list forms return a boxed Boolean.
     * The mobile/email form returns void, so a clash there can only surface as an exception.
     */
    Boolean validateUnique(LinkerEntity entity, Long id);

    Boolean validateUnique(List<LinkerEntity> entity);

    /**
     * Returns one flat list covering every given supplier id.
     */
    public List<LinkerEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     * Each row is an untyped map, and its keys are set by the implementation, not by this
     * signature.
     */
    List<Map<String,Object>> getLinkerCreatorInf(List<Long> linkerIds);
    /**
     * 校验手机号和邮箱是否已存在正式联系人
     * @param mobile
     * @param email
     */
    public void validateUnique(String mobile, String email);


    /**
     * This overload adds a type string and a flag to the single-argument saveOrUpdate above.
     */
    LinkerVO saveOrUpdate(LinkerVO linker, String type, boolean flag);

    /**
     * Returns nothing, so the caller gets no account data back from this call.
     */
    void generateAccount(Long id);
}
