/*
 * Service contract for SupplierEntity records. It covers saving from a SupplierVO, with or without
 * an isSync flag, and creating a supplier tenant. Lookups run by tenant, by ids or by third-party
 * source ids, alongside name and credit-code uniqueness checks. Several ERP paths are included:
 * syncing change fields, fetching ERP info, an async send, listing sync candidates and recording a
 * sync result. sendMq is a generic sender that takes a topic and a message and returns a String.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSectorVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.foundation.tenant.vo.TenantVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ISupplierService extends IBaseService<SupplierEntity> {

    /**
     * 发送mq消息的通用方法
     * @param topic
     * @param message
     */
    String sendMq(String topic, String message);

    SupplierVO saveOrUpdate(SupplierVO supplierVO);

    /**
     * The list and detail queries both read their input from the raw HttpServletRequest and return
     * CommonResponse. The list result is a MyBatis-Plus IPage of SupplierVO.
     */
    CommonResponse<IPage<SupplierVO>> queryListBill(HttpServletRequest request);

    CommonResponse<SupplierEntity> queryDetailBill(HttpServletRequest request);

    TenantVO createSupTenant(SupplierEntity entity);

    /**
     * 根据租户id获取对应的供应商
     * @param supTenantId 供应商所在的租户id
     * @return
     */
    public SupplierVO getByTenantId(Long supTenantId);

    /**
     *
     * @param thirdSourceIds 第三方id集合
     */
    public List<SupplierEntity> getAllByThirdSourceIds(ArrayList thirdSourceIds);

    /**
     *  供应商名称、统一社会信用代码校验唯一性
     * @param name
     * @param socialUnifiedCreditCode
     * @param id
     * @param thirdId
     * @return
     */
    public Boolean validateUnique(String name, String socialUnifiedCreditCode, Long id, String thirdId);

    /**
     * 将供应商变更的修改字段增量同步至erp
     */
    String syncSupplierChangeToErp(SupplierSyncErpParamVO syncErpParamVO);

	JSONArray getSupplierApprList(Long id);

    /**
     *  供应商变更流程审批完成后同步相关信息至erp
     * @param sid
     */
    void syncSupplierErpSid(Long sid);

    JSONObject getSupErpInfo(Long sid);

    SupplierVO saveOrUpdateSupInfo(SupplierVO supplierVO, boolean isSync);

    // 初始化供应商协同相关信息
    void initCooInfo(Long id);

    List<SupplierEntity> getAllByIds(List<Long> ids);

    /**
     * Takes the same SupplierSyncErpParamVO as syncSupplierChangeToErp, but returns nothing
     * instead of a String.
     */
    void sendToErpAsync(SupplierSyncErpParamVO curSupErpVO);

    List<SupplierSectorVO> getSupplierSectorData();

    List<SupplierVO> getSyncList();

    void updateSyncResult(Long id, String responseResult);

    /**
     * 手动点击同步定时任务中供应商风险管理信息
     * @param vo
     * @return
     */
    CommonResponse<String> syncErpSupplierRisk(SupplierVO vo);

}
