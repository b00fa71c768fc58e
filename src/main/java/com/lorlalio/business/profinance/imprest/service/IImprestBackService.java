/*
 * Service contract for imprest repayment bills: saving or deleting bills while keeping linked
 * applications' figures in step.
 */
package com.lorlalio.business.profinance.imprest.service;

import com.lorlalio.business.profinance.imprest.bean.ImprestBackEntity;
import com.lorlalio.business.profinance.imprest.vo.ImprestBackVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
*
* 备用金还款 服务接口类
*
*/
public interface IImprestBackService extends IBaseService<ImprestBackEntity> {

    /**
     * Returns the saved bill as a VO; a new bill gets a generated code.
     */
    ImprestBackVO saveOrUpdate(ImprestBackVO vo);

    Boolean delete(List<ImprestBackVO> vos);
}
