/*
 * Keeps an on/off switch as LockEntity rows whose state is "开启" or "关闭". openTheLock inserts a new
 * "开启" row only when none exists, and closeTheLock sets every "开启" row to "关闭", each stamping the
 * current user's code and time. Calls must alternate, because opening while open or closing while
 * closed throws BusinessException.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.LockEntity;
import com.lorlalio.business.salary.mapper.LockMapper;
import com.lorlalio.business.salary.service.ILockService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: LockServiceImpl
 * @Description: 工资封存
 **/
@Service("lockService")
public class LockServiceImpl extends BaseServiceImpl<LockMapper, LockEntity> implements ILockService {

    /**
     * Supplies the user code written to the create and update audit fields.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public void openTheLock() {
        QueryParam param =  new QueryParam();
        param.getParams().put("state",new Parameter("eq","开启"));
        List<LockEntity> lockEntities = this.queryList(param);
        // Any existing "开启" row blocks the open: open, then open again, throws instead of adding a
        // second row.
        if(CollectionUtils.isNotEmpty(lockEntities)){
            throw new BusinessException("当前状态未关闭！");
        }
        UserContext userContext = sessionManager.getUserContext();
        LockEntity lockEntity = new LockEntity();
        lockEntity.setState("开启");
        lockEntity.setCreateTime(new Date());
        lockEntity.setCreateUserCode(userContext.getUserCode());
        this.saveOrUpdate(lockEntity);
    }

    @Override
    public void closeTheLock() {
        QueryParam param =  new QueryParam();
        param.getParams().put("state",new Parameter("eq","开启"));
        List<LockEntity> lockEntities = this.queryList(param);
        if(CollectionUtils.isEmpty(lockEntities)){
            throw new BusinessException("当前状态未开启！");
        }
        UserContext userContext = sessionManager.getUserContext();
        // Each open row found is closed and saved on its own, so if several exist they all end up
        // "关闭" with the same user code but separate timestamps.
        for (LockEntity lockEntity : lockEntities) {
            lockEntity.setState("关闭");
            lockEntity.setUpdateTime(new Date());
            lockEntity.setUpdateUserCode(userContext.getUserCode());
            this.saveOrUpdate(lockEntity);
        }
    }
}
