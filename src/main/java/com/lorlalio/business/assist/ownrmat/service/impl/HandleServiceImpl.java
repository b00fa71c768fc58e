/*
 * Registers the Spring bean "handleService". Its save, remove and in/out methods each throw
 * UnsupportedOperationException carrying the interface method's name. OwnServiceImpl still uses
 * this bean's inherited list method to find open handle bills in a project.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.HandleEntity;
import com.lorlalio.business.assist.ownrmat.mapper.HandleMapper;
import com.lorlalio.business.assist.ownrmat.service.IHandleService;
import com.lorlalio.business.assist.ownrmat.vo.HandleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("handleService")
public class HandleServiceImpl extends BaseServiceImpl<HandleMapper, HandleEntity> implements IHandleService {

    @Override
    public CommonResponse<HandleVO> saveOrUpdate(HandleVO handleVO) {
        throw new UnsupportedOperationException("IHandleService.saveOrUpdate");
    }

    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IHandleService.myRemoveByIds");
    }

    /**
     * Throws whatever ids or inOut flag are given, so no bill is moved in or out.
     */
    @Override
    public CommonResponse handleInOut(List<Long> ids, Boolean inOut) {
        throw new UnsupportedOperationException("IHandleService.handleInOut");
    }
}
