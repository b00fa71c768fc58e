package com.lorlalio.business.supbusiness.promaterial.reconciliation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.vo.ReconciliationVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 月度对账单信息
 */
public interface IReconciliationService extends IBaseService<ReconciliationEntity> {

    /**
     * 保存月度对账单信息
     */
    boolean saveReconciliation(HttpServletRequest request, MultipartFile file);

    /**
     * 删除月度对账单信息
     */
    boolean delReconciliation(ReconciliationVO reconciliationVO);

    /**
     * 查询月度对账单信息
     */
    IPage<ReconciliationVO> queryReconciliationList(QueryParam param);

    /**
     * 通知施工方对账单信息
     */
    ReconciliationVO saveSignStatus(ReconciliationVO entity);
}
