/*
 * Exposes the inherited BaseCrudMapper operations for XmyxglEntity and adds nothing else.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.XmyxglEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface XmyxglMapper extends BaseCrudMapper<XmyxglEntity> {

}
