/*
 * Data service for XmjdmxEntity built on BaseServiceImpl, with one added query that returns
 * ProjectDetailDTO rows for a given sync time.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.XmjdmxEntity;
import com.lorlalio.business.outputvalcount.mapper.XmjdmxMapper;
import com.lorlalio.business.outputvalcount.service.IXmjdmxService;
import com.lorlalio.business.outputvalcount.vo.ProjectDetailDTO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("xmjdmxService")
public class XmjdmxServiceImpl extends BaseServiceImpl<XmjdmxMapper, XmjdmxEntity> implements IXmjdmxService {

    /**
     * Passes the syncTime string to the mapper unchanged, so its expected format and any filtering
     * come from the mapper's query, not from this class.
     */
    @Override
    public List<ProjectDetailDTO> queryOutputValueBySyncTime(String syncTime) {
        return this.baseMapper.queryOutputValueBySyncTime(syncTime);
    }
}
