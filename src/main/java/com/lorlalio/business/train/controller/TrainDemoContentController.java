/*
 * Exposes a JSON API under /trainDemoContent that copies VOs into TrainDemoContentEntity with
 * BeanMapper, calls ITrainDemoContentService, and maps the results back to VOs in a
 * CommonResponse. Save, detail, delete and paged listing are separate endpoints. The listing
 * forces a tenant filter taken from InvocationInfoProxy before it queries.
 */
package com.lorlalio.business.train.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.TrainDemoContentEntity;
import com.lorlalio.business.train.service.ITrainDemoContentService;
import com.lorlalio.business.train.vo.TrainDemoContentVO;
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
@RequestMapping("trainDemoContent")
public class TrainDemoContentController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private ITrainDemoContentService service;

    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TrainDemoContentVO> saveOrUpdate(@RequestBody TrainDemoContentVO saveorUpdateVO){
	    // Only properties that BeanMapper can match by name carry over from the VO; anything else
	    // is lost before the save.
	    TrainDemoContentEntity entity = BeanMapper.map(saveorUpdateVO, TrainDemoContentEntity.class);
        service.saveOrUpdate(entity,false);
        // Mapping happens after saveOrUpdate, so any values the save wrote onto the entity appear
        // in the returned VO.
        TrainDemoContentVO vo = BeanMapper.map(entity, TrainDemoContentVO.class);
	    return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TrainDemoContentVO> queryDetail(Long id){
        // No @RequestBody here, so id is bound from the query string of the GET request.
        TrainDemoContentEntity entity = service.selectById(id);
        TrainDemoContentVO vo = BeanMapper.map(entity, TrainDemoContentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TrainDemoContentVO> vos){
        // Only the id of each posted VO is used, and all other fields are ignored. An empty array
        // passes an empty id list to removeByIds.
        service.removeByIds(vos.stream().map(TrainDemoContentVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TrainDemoContentVO>> queryList(@RequestBody QueryParam param){
	    //模糊查询的字段
        param.getFuzzyFields();
        //租户信息
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // This runs after tenantId is put into the params map, which replaces any tenantId the
        // client sent, so the page is limited to the caller's tenant.
        IPage<TrainDemoContentEntity> page = service.queryPage(param, false);
	    // Copies the paging numbers and then maps the records separately. For example, page 2 of
	    // size 10 with 35 matches comes back as current 2, size 10, total 35, holding up to 10
	    // VOs.
	    IPage<TrainDemoContentVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
	    pageData.setRecords(BeanMapper.mapList(page.getRecords(), TrainDemoContentVO.class));
	    return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
