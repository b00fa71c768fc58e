/*
 * Spring service linkerInviteFlowService that gives LinkerInviteFlowEntity the CRUD of
 * BaseServiceImpl over LinkerInviteFlowMapper. Only the VO-based saveOrUpdate is overridden, and
 * it throws UnsupportedOperationException, so flow rows must be written through the inherited
 * entity methods.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerInviteFlowMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerInviteFlowService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteFlowVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("linkerInviteFlowService")
public class LinkerInviteFlowServiceImpl extends BaseServiceImpl<LinkerInviteFlowMapper, LinkerInviteFlowEntity> implements ILinkerInviteFlowService {

    @Override
    public LinkerInviteFlowVO saveOrUpdate(LinkerInviteFlowVO flowVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}
