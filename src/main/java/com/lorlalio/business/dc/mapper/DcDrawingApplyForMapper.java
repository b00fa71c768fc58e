package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawingApplyForEntity;
import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 补发资料申请表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawingApplyForMapper extends BaseCrudMapper<DcDrawingApplyForEntity> {

  /**
   * 查询回收图纸册
   * @param drwgrpId
   * @return
   */
  List<DcDrawrecycleDrwgrpinfoEntity> selectListByDrwgrpId(@Param("drwgrpId") long drwgrpId);
}
