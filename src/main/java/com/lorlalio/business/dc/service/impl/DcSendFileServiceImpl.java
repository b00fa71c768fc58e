/*
 * Service bean for sent-file bills that maps VOs onto DcSendFileEntity rows. saveOrUpdate stores
 * one bill and echoes it back, and delete removes bills by the ids carried in the given VOs.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcSendFileEntity;
import com.lorlalio.business.dc.mapper.DcSendFileMapper;
import com.lorlalio.business.dc.service.IDcSendFileService;
import com.lorlalio.business.dc.vo.DcSendFileVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 发文 (files sent out), the source bills of the file distribution centre.
 */
@Service("dcSendFileService")
public class DcSendFileServiceImpl extends BaseServiceImpl<DcSendFileMapper, DcSendFileEntity> implements IDcSendFileService {

    /** No caller in the program. */
    @Override
    public boolean upgradeFileSts(DcSendFileEntity dcSendFileEntity) {
        throw new UnsupportedOperationException("upgradeFileSts");
    }

    @Override
    public CommonResponse<DcSendFileVO> saveOrUpdate(DcSendFileVO dcSendFileVO) {
        DcSendFileEntity entity = BeanMapper.map(dcSendFileVO, DcSendFileEntity.class);
        // super picks the BaseServiceImpl overload that takes the entity and a flag, distinct from
        // this class's saveOrUpdate that takes a VO.
        super.saveOrUpdate(entity, false);
        // The reply is built from the entity after the save, so values the save put on it reach
        // the caller.
        return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(entity, DcSendFileVO.class));
    }

    @Override
    public CommonResponse<String> delete(List<DcSendFileVO> dcSendFileVOS) {
        // Only the ids are read from the VOs; a null list throws NullPointerException before
        // anything is removed.
        removeByIds(dcSendFileVOS.stream().map(DcSendFileVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
}
