/*
 * MyBatis mapper for ejc_outrmat_settle: BaseCrudMapper gives the generic CRUD, and four report
 * queries each take one parameter map, two returning a single row as a map and two returning lists
 * of report VOs.
 */
package com.lorlalio.business.outrmat.settle.mapper;

import com.lorlalio.business.outrmat.settle.vo.OutRmatAccReciReportVO;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatSettleMapper extends BaseCrudMapper<OutRmatSettleEntity> {

    Map<String, Object> countSettleInfo(Map<String, Object> paramMap);

    List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap);

    Map<String, Object> countAccReceiInfo(Map<String, Object> paramMap);

    List<OutRmatAccReciReportVO> accReceiPageList(Map<String, Object> paramMap);
}
