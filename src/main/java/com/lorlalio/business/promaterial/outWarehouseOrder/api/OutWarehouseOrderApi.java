/*
 * Serves one HTTP GET endpoint that returns out-warehouse order detail rows for a list of ids. The
 * ids go to the detail service's listByIds, BeanMapper copies the returned entities into list VOs,
 * and the list is wrapped in a success response.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.api;

import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderDetailService;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderDetailListVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/outWarehouseOrder/")
public class OutWarehouseOrderApi {

    @Autowired
    private IOutWarehouseOrderDetailService detailService;
    /**
     * Spring binds the required outWarehouseOrderDetailIds query parameter into the List, for
     * example outWarehouseOrderDetailIds=1,2,3 as a comma-separated value. A request without the
     * parameter is rejected before this method runs.
     */
    @RequestMapping(value = "/queryOutWarehouseOrderDetailByIds", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<OutWarehouseOrderDetailListVO>> queryOutWarehouseOrderDetailByIds(@RequestParam("outWarehouseOrderDetailIds") List<Long> outWarehouseOrderDetailIds){
        Collection<OutWarehouseOrderDetailEntity> list = detailService.listByIds(outWarehouseOrderDetailIds);
        List<OutWarehouseOrderDetailListVO> vos = BeanMapper.mapList(list,OutWarehouseOrderDetailListVO.class);
        return CommonResponse.success("查询详情数据成功！",vos);
    }
}
