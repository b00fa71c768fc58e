-- Tables of ejc-zjkjprogress-web (015_business): fill (delivery trends, month lights, project trends),
-- bim execution details, execution plans, progress light rules and risk corrections.

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_delay_trend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    exec_id BIGINT,
    exec_bid BIGINT,
    update_date VARCHAR(255),
    diff_value DECIMAL(24,8),
    corp_light_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_month_light (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    corp_id BIGINT,
    corp_name VARCHAR(255),
    month_plan_id BIGINT,
    month_plan_name VARCHAR(255),
    month_plan_code VARCHAR(255),
    plan_month DATETIME,
    light_type INT,
    diff_value DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_project_trend (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    update_date VARCHAR(255),
    diff_value DECIMAL(24,8),
    corp_light_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_bim_detail_exec (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bim_id BIGINT,
    bim_detail_id BIGINT,
    name VARCHAR(255),
    path VARCHAR(255),
    bim_ids TEXT,
    exec_id BIGINT,
    exec_detail_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_exec_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    progress_id BIGINT,
    node_level INT,
    plan_finish DATETIME,
    predict_finish DATETIME,
    actual_start DATETIME,
    actual_finish DATETIME,
    plan_state INT,
    source_id BIGINT,
    diff_value DECIMAL(24,8),
    light_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_exec_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_progress_light_rule (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_progress_light_rule_level (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    rule_id BIGINT,
    level INT,
    yellow_before DECIMAL(24,8),
    yellow_diff_select INT,
    yellow_diff_min INT,
    yellow_diff_max INT,
    yellow_sum_select INT,
    yellow_sum_min INT,
    yellow_sum_max INT,
    yellow_light_select INT,
    yellow_light_min INT,
    yellow_light_max INT,
    red_before DECIMAL(24,8),
    red_diff_select INT,
    red_diff_min INT,
    red_sum_select INT,
    red_sum_min INT,
    red_light_select INT,
    red_light_min INT,
    blue_before DECIMAL(24,8),
    blue_diff_select INT,
    blue_diff_min INT,
    blue_sum_select INT,
    blue_sum_min INT,
    blue_light_select INT,
    blue_light_min INT,
    violet_before DECIMAL(24,8),
    violet_diff_select INT,
    violet_diff_min INT,
    violet_sum_select INT,
    violet_sum_min INT,
    violet_light_select INT,
    violet_light_min INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_progress_risk_correction_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    risk_id BIGINT,
    risk_setp VARCHAR(255),
    finish_time DATETIME,
    handle_status VARCHAR(255),
    handle_explain VARCHAR(255),
    create_user_id BIGINT,
    employee_id BIGINT,
    employee_name VARCHAR(255),
    lag_reason_detail BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_progress_risk_correction_history (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    risk_id BIGINT,
    risk_state VARCHAR(255),
    operate_describe VARCHAR(255),
    user_id BIGINT,
    user_name VARCHAR(255),
    pic_url VARCHAR(255),
    file_names VARCHAR(255),
    correction_type INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;


CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_project_light (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    exec_plan_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    corp_id BIGINT,
    corp_name VARCHAR(255),
    light_type INT,
    diff_value DECIMAL(24,8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_zjkjprogress_month_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    bill_code VARCHAR(255),
    name VARCHAR(255),
    plan_month DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_progress_risk_correction (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    handle_status VARCHAR(255),
    start_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
