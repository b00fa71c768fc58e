/*
 * Exposes the inherited BaseCrudMapper operations for PayOffEntity and adds nothing else.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.PayOffEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PayOffMapper extends BaseCrudMapper<PayOffEntity> {
}
