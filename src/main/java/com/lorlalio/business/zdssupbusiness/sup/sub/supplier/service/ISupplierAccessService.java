package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商准入单
 */
public interface ISupplierAccessService extends IBaseService<SupplierAccessEntity> {

    /** 按邀请码打开（首次访问时建立）准入单 */
    SupplierAccessVO accessDetail(String inviteCode);

    /** 按企业名称查询企业信息补充准入单 */
    SupplierAccessVO TYCDetail(Long id);

    /** 推送准入单到供应链平台，失败时返回错误信息 */
    String pushBill(SupplierAccessEntity entity);

    /** 邀请被驳回时准入单退回未提交 */
    void rejectBill(Long inviteId);
}
