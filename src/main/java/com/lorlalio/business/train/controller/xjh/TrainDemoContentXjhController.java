/*
 * Serves the HTTP endpoints under "trainDemoContentXjh" that save, read, delete and page through
 * TrainDemoContentXjhEntity records. VOs are mapped to entities with BeanMapper, passed to
 * ITrainDemoContentXjhService, and mapped back to VOs inside a CommonResponse. Saving applies no
 * bill code or user names, and listing is filtered only by the caller's tenant, with no org
 * scoping.
 */
package com.lorlalio.business.train.controller.xjh;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.xjh.TrainDemoContentXjhEntity;
import com.lorlalio.business.train.service.xjh.ITrainDemoContentXjhService;
import com.lorlalio.business.train.vo.xjh.TrainDemoContentXjhVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("trainDemoContentXjh")
public class TrainDemoContentXjhController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String BILL_CODE = "XJH_DEMO_CODE";

    @Autowired
    private ITrainDemoContentXjhService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoContentXjhVO> saveOrUpdate(@RequestBody TrainDemoContentXjhVO saveOrUpdateVO) {
        // The entity is saved exactly as mapped from the request, so id, bill code and every other
        // field come from the client.
        TrainDemoContentXjhEntity entity = BeanMapper.map(saveOrUpdateVO, TrainDemoContentXjhEntity.class);
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity instance that was just passed to the service.
        TrainDemoContentXjhVO vo = BeanMapper.map(entity, TrainDemoContentXjhVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoContentXjhVO> queryDetail(Long id) {
        TrainDemoContentXjhEntity entity = service.selectById(id);
        TrainDemoContentXjhVO vo = BeanMapper.map(entity, TrainDemoContentXjhVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoContentXjhVO> vos) {
        // Only the ids of the posted VOs reach the service, together with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoContentXjhVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Overwrites any client "tenantId" entry; every other filter in the request passes through
        // to the service untouched.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TrainDemoContentXjhEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the original current index, size and total so that only the
        // record type changes.
        IPage<TrainDemoContentXjhVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoContentXjhVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
