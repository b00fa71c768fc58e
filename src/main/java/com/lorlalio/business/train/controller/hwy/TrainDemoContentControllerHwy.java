/*
 * Handles HTTP requests under trainDemoContentHwy, translating between view objects and entities
 * around calls to the injected service. Saving, reading one record, deleting several by id and
 * listing a page filtered to the current tenant are each one mapping step, one service call and
 * one mapping step back.
 */
package com.lorlalio.business.train.controller.hwy;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.hwy.TrainDemoContentHwyEntity;
import com.lorlalio.business.train.service.hwy.ITrainDemoContentHwyService;
import com.lorlalio.business.train.vo.hwy.TrainDemoContentHwyVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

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
@RequestMapping("trainDemoContentHwy")
public class TrainDemoContentControllerHwy implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ITrainDemoContentHwyService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoContentHwyVO> saveOrUpdate(@RequestBody TrainDemoContentHwyVO saveOrUpdateVO) {
        TrainDemoContentHwyEntity entity = BeanMapper.map(saveOrUpdateVO, TrainDemoContentHwyEntity.class);
        service.saveOrUpdate(entity, false);
        // The entity, not the posted object, is mapped into the reply, so values the service
        // placed on it during the save are returned.
        TrainDemoContentHwyVO vo = BeanMapper.map(entity, TrainDemoContentHwyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoContentHwyVO> queryDetail(Long id) {
        // The id is read from the GET request's parameters by name.
        TrainDemoContentHwyEntity entity = service.selectById(id);
        TrainDemoContentHwyVO vo = BeanMapper.map(entity, TrainDemoContentHwyVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoContentHwyVO> vos) {
        // The posted objects matter here only for their ids, and every other field is ignored.
        service.removeByIds(vos.stream().map(TrainDemoContentHwyVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoContentHwyVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter uses the "eq" operator and the tenant id of the current invocation,
        // whatever the body contained.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TrainDemoContentHwyEntity> page = service.queryPage(param, false);
        // The new page keeps the source's current, size and total. For example, page 1 of size 5
        // with 12 matches stays 1, 5 and 12, and its records are remapped to view objects.
        IPage<TrainDemoContentHwyVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoContentHwyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
