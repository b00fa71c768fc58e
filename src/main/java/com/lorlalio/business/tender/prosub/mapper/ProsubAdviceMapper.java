package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubAdviceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubAdviceMapper
 * @Description 分包合同招标投标合同单位通知单Mapper
 **/
@Mapper
public interface ProsubAdviceMapper extends BaseCrudMapper<ProsubAdviceEntity> {

}
