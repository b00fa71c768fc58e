/*
 * Implements ISalesorderApi with five methods, none of which read their arguments. Each returns
 * CommonResponse.error with a network-failure message naming its action (creating a sales order,
 * generating a shipment, querying, deleting, changing net weight), so callers get an error
 * response rather than an exception.
 */
package com.lorlalio.business.sale.salesorder.hystrix;

import com.lorlalio.business.sale.salesorder.api.ISalesorderApi;
import com.lorlalio.business.sale.salesorder.vo.CloseVO;
import com.lorlalio.business.sale.salesorder.vo.ProductInfoVO;
import com.lorlalio.business.sale.salesorder.vo.UpdeWeighinginfoApiVO;
import com.lorlalio.business.sale.salesorder.vo.WeighinginfoApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class SalesOrderHystrix implements ISalesorderApi {


    @Override
    public CommonResponse saveSaleorder(@RequestBody CloseVO closeVO) {
        return CommonResponse.error("网络问题， 生成销售单失败!");
    }

    @Override
    public CommonResponse<String> saveWeighinginfo(WeighinginfoApiVO weighinginfoApiVO) {
        return CommonResponse.error("网络问题， 自动生成发货单失败!");
    }

    @Override
    public CommonResponse<List<ProductInfoVO>> getProductInfo(String projectId) {
        return CommonResponse.error("网络问题， 查询失败!");
    }

    @Override
    public CommonResponse delectSaleorder(String taskId) {
        return CommonResponse.error("网络问题， 删除失败!");
    }

    /**
     * Unlike saveWeighinginfo, the message here names a failed net-weight change;
     * updeWeighinginfoApiVO is not read.
     */
    @Override
    public CommonResponse<String> updateWeighinginfo(UpdeWeighinginfoApiVO updeWeighinginfoApiVO) {
        return CommonResponse.error("网络问题， 修改净重失败!");
    }


}
