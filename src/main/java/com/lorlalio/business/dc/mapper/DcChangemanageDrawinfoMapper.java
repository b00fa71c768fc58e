package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcChangemanageDrawinfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 资料图号 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcChangemanageDrawinfoMapper extends BaseCrudMapper<DcChangemanageDrawinfoEntity> {

}
