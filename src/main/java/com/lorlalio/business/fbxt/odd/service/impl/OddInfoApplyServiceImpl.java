/*
 * Provides IOddInfoApplyService over OddInfoApplyMapper and OddInfoApplyEntity; it declares
 * nothing itself, so every service method it offers is inherited through BaseServiceImpl or the
 * interface.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddInfoApplyEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddInfoApplyMapper;
import com.lorlalio.business.fbxt.odd.service.IOddInfoApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("oddInfoApplyService")
public class OddInfoApplyServiceImpl extends BaseServiceImpl<OddInfoApplyMapper, OddInfoApplyEntity> implements IOddInfoApplyService {

}
