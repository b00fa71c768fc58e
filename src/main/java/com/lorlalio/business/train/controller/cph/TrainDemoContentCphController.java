/*
 * Exposes HTTP endpoints under trainDemoContentCph that map JSON view objects to entities for the
 * injected service and map the results back into view objects wrapped in a success response. Each
 * endpoint makes one service call: save, single lookup, batch delete by id, or a paged listing
 * scoped to the caller's tenant.
 */
package com.lorlalio.business.train.controller.cph;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.cph.TrainDemoContentCphEntity;
import com.lorlalio.business.train.service.cph.ITrainDemoContentCphService;
import com.lorlalio.business.train.vo.cph.TrainDemoContentCphVO;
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
@RequestMapping("trainDemoContentCph")
public class TrainDemoContentCphController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ITrainDemoContentCphService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoContentCphVO> saveOrUpdate(@RequestBody TrainDemoContentCphVO saveorUpdateVO) {
        TrainDemoContentCphEntity entity = BeanMapper.map(saveorUpdateVO, TrainDemoContentCphEntity.class);
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, not from the request, so any
        // field the service set on the entity during the save appears in it.
        TrainDemoContentCphVO vo = BeanMapper.map(entity, TrainDemoContentCphVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoContentCphVO> queryDetail(Long id) {
        // The id is bound by name from the GET request's query string.
        TrainDemoContentCphEntity entity = service.selectById(id);
        TrainDemoContentCphVO vo = BeanMapper.map(entity, TrainDemoContentCphVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoContentCphVO> vos) {
        // Only the id of each posted object is read, and every other field in the body is ignored.
        service.removeByIds(vos.stream().map(TrainDemoContentCphVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoContentCphVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // The tenant condition is an equality on the tenant id from the current invocation
        // context, not a value sent in the request body.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TrainDemoContentCphEntity> page = service.queryPage(param, false);
        // Paging numbers are copied unchanged. For example, page 2 of size 10 with 35 matches
        // yields a view page reporting current 2, size 10 and total 35, with the same records
        // mapped one by one.
        IPage<TrainDemoContentCphVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoContentCphVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
