package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcSendFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 资料发送 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcSendFileMapper extends BaseCrudMapper<DcSendFileEntity> {

}
