package com.lorlalio.business.promaterial.electronicFence.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.electronicFence.vo.DistanceVO;

import java.util.List;

/**
 * Client for the Amap REST API: route distance between points and coordinate-to-address lookup.
 */
public interface IAmapService {

    /**
     * 地图测量
     *
     * @param origins     出发点
     * @param destination 目的地
     * @param type        路径计算的方式和方法
     */
    List<DistanceVO> distance(String origins, String destination, String type);

    /**
     * 逆地理编码：即将坐标转换为中文位置
     *
     * @param location 经纬度坐标
     */
    JSONObject regeo(String location);
}
