/*
 * Spring bean imgprogbService whose CRUD comes from BaseServiceImpl over ImgprogbMapper.
 */
package com.lorlalio.business.sync.service.impl;

import com.lorlalio.business.sync.bean.Imgprogb;
import com.lorlalio.business.sync.mapper.ImgprogbMapper;
import com.lorlalio.business.sync.service.IImgprogbService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("imgprogbService")
public class ImgprogbService extends BaseServiceImpl<ImgprogbMapper, Imgprogb> implements IImgprogbService {

    @Override
    public boolean batchInsert(Imgprogb imgprogb) {
        // Passes the single record directly to baseMapper, inherited from BaseServiceImpl and
        // typed as ImgprogbMapper, and returns the mapper's boolean as is, with no checks of its
        // own.
        return baseMapper.batchInsert(imgprogb);
    }

}
