/*
 * Receives goods records pushed by an outside caller at POST /api/goods/saveOrUpdate and, keyed by
 * material code, rejects, skips, deletes or saves them. The single handler looks up stored goods
 * with the same material code through IGoodsService and decides by the incoming status and the
 * stored record's status. Only the save path calls IProjectApi, to fill in project and
 * organisation fields before it computes discount and shelf amount and calls saveGoods.
 */
package com.lorlalio.business.panhuo.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.panhuo.bean.GoodsEntity;
import com.lorlalio.business.panhuo.service.IGoodsService;
import com.lorlalio.business.panhuo.vo.GoodsThirdVO;
import com.lorlalio.business.panhuo.vo.GoodsVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/goods/")
public class GoodsApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IGoodsService service;

    @Autowired
    private IProjectApi projectApi;

    /**
     * 新增或修改设备
     */
    @RequestMapping(value = "saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public  CommonResponse<GoodsVO> saveOrUpdate(@RequestBody GoodsThirdVO param) {
        logger.info("第三方调用入参：{}",JSONObject.toJSONString(param));
        //校验入参
        if(StringUtils.isEmpty(param.getProjectSourceId())){
            throw new BusinessException("项目来源主键不能为空！");
        }
        if(StringUtils.isEmpty(param.getMaterialCode())){
            throw new BusinessException("设备编码不能为空！");
        }
        if(StringUtils.isEmpty(param.getMaterialName())){
            throw new BusinessException("设备名称不能为空！");
        }
        if(param.getStatus()==null){
            throw new BusinessException("设备状态不能为空！");
        }
        // The copy is made only after the required fields pass, and all later changes go to vo,
        // leaving param as received.
        GoodsVO vo = BeanMapper.map(param, GoodsVO.class);
        //校验价格
        if (ComputeUtil.isGreaterThan(vo.getPrice(), vo.getOriginalprice())) {
            throw new BusinessException("上架价格不能大于采购价格！");
        }
        //按设备编码获取已存在的
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("materialCode", new Parameter("eq", param.getMaterialCode()));
        // The match is an exact equality on material code.
        List<GoodsEntity> list = service.queryList(queryParam);
        GoodsEntity data = null;
        if (CollectionUtils.isNotEmpty(list)) {
            // If several records share the code, only the first one returned is used.
            data = list.get(0);
            // vo keeps the request values and takes the stored record's id, so the save updates it.
            vo.setId(data.getId());
        }
        //不支持直接上架操作
        if (param.getStatus() == 0) {
            // Status 0 is refused even when nothing is stored; the returned vo still carries the
            // stored id if one was found.
            return CommonResponse.error("不支持直接上架操作！",vo);
        }
        //轻量化操作已上架，不更新
        if (param.getStatus() == 2 && data!=null && data.getStatus()==0) {
            logger.info("轻量化已上架，不支持更新操作！");
            return CommonResponse.success("轻量化已上架，不支持更新操作！",vo);
        }
        // The status 1 path never saves: it succeeds when nothing is stored, refuses when the
        // stored status is 0, and otherwise deletes the stored record.
        if (param.getStatus()==1){
            if(data==null){
                logger.info("轻量化不存在，不需要删除！");
                return CommonResponse.success("轻量化不存在，不需要删除！",vo);
            }
            if(data.getStatus() == 0){
                return CommonResponse.error("轻量化已上架，不允许修改为在用。请先在轻量化操作下架！",vo);
            }
            service.removeById(data.getId());
            logger.info("轻量化已删除，允许修改为在用！");
            return CommonResponse.success("轻量化已删除，允许修改为在用！",vo);
        }
        //获取项目信息
        CommonResponse<ProjectRegisterVO> projectResp = projectApi.queryProjectBySourceId(param.getProjectSourceId());
        // If the project call fails or returns no data, saving continues with the project fields
        // as mapped from the request.
        if(projectResp.isSuccess() && projectResp.getData()!=null){
            ProjectRegisterVO project = projectResp.getData();
            vo.setProjectId(project.getId());
            vo.setProjectName(project.getName());
            //项目部门
            vo.setOrgId(project.getProjectDepartmentId());
            vo.setOrgName(project.getName());
        }
        //如果有上架方式信息，设置默认上架信息
        if(StringUtils.isNotEmpty(param.getShelfType())){
            // Any non-empty shelf type is replaced by "1" with quantity one, so the shelf amount
            // below then equals the price.
            vo.setShelfType("1");
            //可用数量 1
            vo.setRotatableNums(BigDecimal.ONE);
            vo.setIsPack("0");
        }
        // Discount and shelf amount are computed after the quantity default, so with an empty
        // shelf type they use the quantity mapped from the request.
        vo.setType(0);
        //折扣：上架价格占原价的百分比
        vo.setDiscount(ComputeUtil.bigDecimalPercent(vo.getPrice(), vo.getOriginalprice(), 1));
        //上架金额 上架价格*可用数量
        vo.setShelfMny(ComputeUtil.safeMultiply(vo.getPrice(), vo.getRotatableNums()));
        vo.setSystemId(666666L);
        // The response carries the object returned by saveGoods, not vo.
        GoodsVO backVO = service.saveGoods(vo);
        logger.info("操作成功！");
        return CommonResponse.success("操作成功！",backVO);
    }

}
