-- Tables of the bid module of 034_business (ejc-probid-web): undertakings, person recognition, stop
-- applies, tracked projects, enrollments, summaries, stage records, info tracks, deploys with their
-- changes and histories, quantities.

-- 承接登记：工程造价 project_cost（万元），地区、制单组织、业务日期与年度
CREATE TABLE IF NOT EXISTS ejc_bid_undertake (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    make_org_id BIGINT,
    make_org_name VARCHAR(255),
    porject_name VARCHAR(255),
    area_name VARCHAR(255),
    contract_name VARCHAR(255),
    project_cost DECIMAL(20,8),
    days INT,
    project_quality VARCHAR(255),
    jzs_id BIGINT,
    jzs_name VARCHAR(255),
    xmnbcbr_id BIGINT,
    xmnbcbr_name VARCHAR(255),
    yw_date DATETIME,
    year INT,
    supplement_flag INT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 人员AI识别记录（uploadFileToAi 写入）
CREATE TABLE IF NOT EXISTS ejc_bid_person_ai (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    file_id BIGINT,
    upload_user_id BIGINT,
    is_match INT,
    is_used INT,
    ry_id BIGINT,
    ry_name VARCHAR(255),
    ssdw VARCHAR(255),
    operator_name VARCHAR(255),
    constructor_id_card VARCHAR(255),
    gw_id BIGINT,
    gw VARCHAR(255),
    remark VARCHAR(2000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标停止申请（engineering_code：信息跟踪单的编码）
CREATE TABLE IF NOT EXISTS ejc_bid_stop_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    engineering_code VARCHAR(255),
    engineering_name VARCHAR(255),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    stop_reason VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 跟踪项目子表（zhu_id：跟踪项目）
CREATE TABLE IF NOT EXISTS ejc_bid_track_project_zi (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    org_id BIGINT,
    zhu_id BIGINT,
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标报名单（source_id：信息跟踪单）
CREATE TABLE IF NOT EXISTS ejc_bid_enroll (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    source_id BIGINT,
    bidding_date DATETIME,
    follow_person BIGINT,
    bid_state INT,
    bid_stage INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标总结（enroll_id：报名单；bid_result 0 中标）
CREATE TABLE IF NOT EXISTS ejc_bid_summary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    enroll_id BIGINT,
    engineering_code VARCHAR(255),
    bid_result INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标跟踪记录：项目到达的阶段
CREATE TABLE IF NOT EXISTS ejc_bid_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_id BIGINT,
    engineering_code VARCHAR(255),
    stage INT,
    stage_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标信息跟踪
CREATE TABLE IF NOT EXISTS ejc_bid_info_track (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    engineering_name VARCHAR(255),
    his_engineering_name VARCHAR(255),
    info_source BIGINT,
    info_source_name VARCHAR(255),
    follow_unit BIGINT,
    follow_unit_name VARCHAR(255),
    unit_director BIGINT,
    unit_director_name VARCHAR(255),
    unit_director_phone VARCHAR(255),
    bidding_agency VARCHAR(255),
    project_bid_manage BIGINT,
    project_bid_manage_name VARCHAR(255),
    project_bid_manage_phone VARCHAR(255),
    follow_state INT,
    address VARCHAR(255),
    area VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    region VARCHAR(255),
    construction_unit BIGINT,
    construction_unit_name VARCHAR(255),
    owner_entrust VARCHAR(255),
    owner_entrust_phone VARCHAR(255),
    funds_source BIGINT,
    funds_source_name VARCHAR(255),
    bidding_form INT,
    bid_range VARCHAR(255),
    engineering_type BIGINT,
    engineering_type_name VARCHAR(255),
    plan_duration DECIMAL(20,8),
    investor_amount DECIMAL(20,8),
    the_investment_amount DECIMAL(20,8),
    estimated_bidding_date DATETIME,
    project_overview VARCHAR(2000),
    remark VARCHAR(2000),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    bill_date DATETIME,
    sign_up_date DATETIME,
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    is_stop INT,
    org_code VARCHAR(255),
    enterprise_risk VARCHAR(255),
    is_deploy INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 信息跟踪的分配内容
CREATE TABLE IF NOT EXISTS ejc_bid_info_track_fenpei_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    track_id BIGINT,
    come_util VARCHAR(255),
    fenpei_bili DECIMAL(20,8),
    memo VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 信息跟踪的记录内容
CREATE TABLE IF NOT EXISTS ejc_bid_info_track_record_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    follow_people VARCHAR(255),
    new_track_status VARCHAR(255),
    track_time DATETIME,
    track_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 信息跟踪的更新内容
CREATE TABLE IF NOT EXISTS ejc_bid_info_track_update_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    update_people VARCHAR(255),
    update_summary VARCHAR(255),
    update_price DECIMAL(20,8),
    track_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标部署（project_id：信息跟踪单）
CREATE TABLE IF NOT EXISTS ejc_bid_deploy (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    project_code VARCHAR(255),
    change_state INT,
    cur_changing_deploy_id BIGINT,
    change_version INT,
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    modify_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标部署内容（deploy_id）
CREATE TABLE IF NOT EXISTS ejc_bid_deploy_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    change_type INT,
    target_id BIGINT,
    content VARCHAR(2000),
    detail_end_time DATETIME,
    detail_remark VARCHAR(255),
    deploy_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标部署变更（source_deploy_id：源部署）
CREATE TABLE IF NOT EXISTS ejc_bid_deploy_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    project_code VARCHAR(255),
    change_state INT,
    cur_changing_deploy_id BIGINT,
    change_version INT,
    source_deploy_id BIGINT,
    change_user_name VARCHAR(255),
    change_reason VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    modify_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标部署变更内容（deploy_id：变更单）
CREATE TABLE IF NOT EXISTS ejc_bid_deploy_content_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    content VARCHAR(2000),
    detail_end_time DATETIME,
    detail_remark VARCHAR(255),
    deploy_id BIGINT,
    change_type INT,
    target_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标部署变更历史（change_deploy_id：变更单）
CREATE TABLE IF NOT EXISTS ejc_bid_deploy_change_his (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    project_code VARCHAR(255),
    change_state INT,
    cur_changing_deploy_id BIGINT,
    change_version INT,
    source_deploy_id BIGINT,
    change_deploy_id BIGINT,
    change_user_name VARCHAR(255),
    change_reason VARCHAR(255),
    commit_date DATETIME,
    commit_user_code VARCHAR(255),
    commit_user_name VARCHAR(255),
    effective_date DATETIME,
    modify_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 投标部署变更历史内容（deploy_id：历史）
CREATE TABLE IF NOT EXISTS ejc_bid_deploy_content_change_his (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    content VARCHAR(2000),
    detail_end_time DATETIME,
    detail_remark VARCHAR(255),
    deploy_id BIGINT,
    change_type INT,
    target_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 燃机工程量
CREATE TABLE IF NOT EXISTS ejc_bid_quantities_gas_turbine (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    gas_turbine_capacity VARCHAR(255),
    unit_form VARCHAR(255),
    waste_heat_boiler_manufacturers VARCHAR(255),
    waste_heat_boiler_model VARCHAR(255),
    waste_heat_boiler_weight BIGINT,
    chimney_weight BIGINT,
    part_supplied_by_four_pipeline_plants BIGINT,
    four_major_pipeline_design_institutes BIGINT,
    low_pressure_piping_in_thermal_system BIGINT,
    thermal_system_insulation BIGINT,
    insulation_outer_protection_plate BIGINT,
    denitration_scr_reactor BIGINT,
    denitration_flue BIGINT,
    power_cables_above BIGINT,
    power_cable_below BIGINT,
    cable_including_computer_cable BIGINT,
    cable_bridge_steel BIGINT,
    aluminum_alloy_for_cable_bridge BIGINT,
    cable_support BIGINT,
    main_plant_steel_structure BIGINT,
    designing_institute VARCHAR(255),
    weight_of_waste_heat_boiler BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    org_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 百万千瓦机组工程量
CREATE TABLE IF NOT EXISTS ejc_bid_quantities_media_machine_1000mw (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    gas_turbine_capacity VARCHAR(255),
    unit_form VARCHAR(255),
    heat_boiler_manufacturers VARCHAR(255),
    heat_boiler_model VARCHAR(255),
    boiler_structure_characteristics VARCHAR(255),
    coal VARCHAR(255),
    bunker_form VARCHAR(255),
    denitration_contained BIGINT,
    capacity_of_the_furnace BIGINT,
    electric_dust_removal VARCHAR(255),
    electric_dust_removal_weight BIGINT,
    plant_supply_part BIGINT,
    design_institute_part BIGINT,
    six_pipeline_plants_supply_part BIGINT,
    six_pipeline_design_institute_part BIGINT,
    low_pressure_piping_in_thermal_system BIGINT,
    furnace_body_masonry BIGINT,
    thermal_system_insulation BIGINT,
    insulation_outer_protection_plate BIGINT,
    steel_cooling_radiator_equipment BIGINT,
    cooling_radiator_equipment BIGINT,
    cooling_triangle_support BIGINT,
    air_cooled_steel_structure BIGINT,
    denitration_scr_reactor BIGINT,
    denitration_flue BIGINT,
    power_cables_above BIGINT,
    power_cable_below BIGINT,
    cable_including_computer_cable BIGINT,
    cable_bridge_steel BIGINT,
    aluminum_alloy_for_cable_bridge BIGINT,
    cable_support BIGINT,
    main_plant_steel_structure BIGINT,
    weight_of_steel_and_coal_hopper BIGINT,
    steel_coal_hopper_lining BIGINT,
    designing_institute VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    org_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
