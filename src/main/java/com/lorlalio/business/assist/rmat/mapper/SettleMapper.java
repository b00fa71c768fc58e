/*
 * MyBatis mapper for settlement entities that adds two report queries to BaseCrudMapper: a
 * per-contract settlement ledger list and its contract count, both driven by the same parameter
 * map so list and total stay consistent.
 */
package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import org.apache.ibatis.annotations.Mapper;

import java.util.List;
import java.util.Map;

@Mapper
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {

    /** 租入合同结算台账：每个合同一行（期间、本年、上年的结算额） */
    List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap);

    /** 台账的合同数 */
    Map<String, Object> countSettleInfo(Map<String, Object> paramMap);
}
