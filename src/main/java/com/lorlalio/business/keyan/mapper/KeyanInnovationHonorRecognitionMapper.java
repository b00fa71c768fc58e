package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanInnovationHonorRecognitionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_创新荣誉认定 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanInnovationHonorRecognitionMapper extends BaseCrudMapper<KeyanInnovationHonorRecognitionEntity> {

}
