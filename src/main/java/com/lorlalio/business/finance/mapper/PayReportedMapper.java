/*
 * MyBatis mapper for payment reports that adds two queries to inherited CRUD. One is a paged query
 * that receives an extra condition as a String bound as sql. The other takes a list of bill ids
 * and an approver name bound as bpmUserName.
 */
package com.lorlalio.business.finance.mapper;

import org.apache.ibatis.annotations.Mapper;
import java.util.List;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayReportedVO;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

@Mapper
public interface PayReportedMapper extends BaseCrudMapper<PayReportedEntity> {

    /** 付款上报，sql 为追加的条件片段（只含 id） */
    List<PayReportedVO> queryRefPayData(@Param("page") Page<PayReportedVO> page, @Param("sql") String sql);

    /** 单据中审批人为 bpmUserName 的 */
    List<PayContractBPMVO> queryApproveIdList(@Param("ids") List<Long> ids, @Param("bpmUserName") String bpmUserName);
}
