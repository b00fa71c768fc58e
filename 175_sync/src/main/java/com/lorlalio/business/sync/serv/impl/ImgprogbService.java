/*
 * Spring bean registered as imgprogbService that gets all its Imgprogb persistence from
 * BaseServiceImpl over ImgprogbMapper and declares no methods of its own.
 */
package com.lorlalio.business.sync.serv.impl;

import com.lorlalio.business.sync.bean.Imgprogb;
import com.lorlalio.business.sync.mapper.ImgprogbMapper;
import com.lorlalio.business.sync.serv.IImgprogbService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("imgprogbService")
public class ImgprogbService extends BaseServiceImpl<ImgprogbMapper, Imgprogb> implements IImgprogbService {
}
