/*
 * Queries a remote map web API by HTTP GET for two things: the distance from origins to a
 * destination, bound into DistanceVO objects, and reverse geocoding of a coordinate, which returns
 * the raw regeocode object. Both methods reject blank input, log it, send the configured key with
 * their parameters, and throw BusinessException on a non-2xx reply or a status of "0".
 */
package com.lorlalio.business.promaterial.electronicFence.service.impl;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.electronicFence.service.IAmapService;
import com.lorlalio.business.promaterial.electronicFence.vo.DistanceVO;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("amapService")
public class AmapServiceImpl implements IAmapService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    //路径计算的URL
    private static final String DISTANCE = "https://restapi.amap.com/v3/distance?parameters";

    //逆地理编码URL
    private static final String REGEO = "https://restapi.amap.com/v3/geocode/regeo?parameters";

    /**
     * Sent as the key parameter on every request.
     */
    @Value("${amap.key}")
    private String key;

    @Override
    public List<DistanceVO> distance(String origins, String destination, String type) {
        // Assert.hasText throws IllegalArgumentException on null, empty or whitespace-only text,
        // so nothing is sent for blank input.
        Assert.hasText(origins, "出发点不能为空！");
        Assert.hasText(destination, "目的地不能为空！");
        Assert.hasText(type, "路径计算的方式和方法不能为空！");
        logger.info("距离测量，入参：origins--{}，destination--{}，type--{}", origins, destination, type);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("key", this.key);
        paramMap.put("origins", origins);
        paramMap.put("destination", destination);
        paramMap.put("type", type);

        // For a GET, form() places the map entries into the query string.
        HttpResponse response = HttpUtil.createGet(DISTANCE).form(paramMap).execute();
        // isOk accepts only 2xx codes; otherwise the body is never read.
        if (!response.isOk()) {
            throw new BusinessException("请求高德地图失败！");
        }
        JSONObject jsonObject = JSON.parseObject(response.body());
        String status = jsonObject.getString("status");
        // Only the exact string "0" counts as failure; any other status, or none, falls through to
        // reading results.
        if ("0".equals(status)) {
            throw new BusinessException("距离测量失败，失败原因：" + jsonObject.getString("info"));
        }
        // Serialising results back to text and reparsing it binds each element to DistanceVO.
        return JSON.parseArray(JSON.toJSONString(jsonObject.get("results")), DistanceVO.class);
    }

    @Override
    public JSONObject regeo(String location) {
        Assert.hasText(location, "经纬度坐标不能为空！");
        logger.info("逆地理编码，入参：location--{}", location);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("key", this.key);
        paramMap.put("location", location);

        HttpResponse response = HttpUtil.createGet(REGEO).form(paramMap).execute();
        if (!response.isOk()) {
            throw new BusinessException("请求高德地图失败！");
        }
        JSONObject jsonObject = JSON.parseObject(response.body());
        String status = jsonObject.getString("status");
        if ("0".equals(status)) {
            throw new BusinessException("逆地理编码失败，失败原因：" + jsonObject.getString("info"));
        }
        // Returns null when the body has no regeocode field.
        return (JSONObject) jsonObject.get("regeocode");
    }

}
