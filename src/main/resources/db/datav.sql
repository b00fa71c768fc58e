-- Tables of the data visualisation service (ejc-datav-web, 066_datav): screens and reports (visual),
-- their config, categories and maps, the Excel report templates and their query conditions;
-- the chart and domain module tables its entities name.

-- A screen or report; data_type 1 report engine table, 2 print template, 3 custom app.
CREATE TABLE IF NOT EXISTS ejc_visual (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    title VARCHAR(255),
    background_url VARCHAR(255),
    category BIGINT,
    password VARCHAR(255),
    status INT,
    data_type VARCHAR(255),
    data_source_name VARCHAR(255),
    data_source_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- One config a screen.
CREATE TABLE IF NOT EXISTS ejc_visual_config (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    visual_id BIGINT,
    detail LONGTEXT,
    component LONGTEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_visual_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    category_key VARCHAR(255),
    category_type VARCHAR(255),
    sequence INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_visual_map (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    name VARCHAR(255),
    data LONGTEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The Excel report template of a screen (json_str: the sheet design).
CREATE TABLE IF NOT EXISTS ejc_visual_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    table_id BIGINT,
    code VARCHAR(255),
    visual_id BIGINT,
    json_str LONGTEXT,
    name VARCHAR(255),
    type VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The query conditions of a report template, rebuilt at each save.
CREATE TABLE IF NOT EXISTS ejc_visual_report_query_param (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    report_id BIGINT,
    query_property VARCHAR(255),
    query_type VARCHAR(255),
    query_value TEXT,
    query_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_visual_window_chart (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    chart_scale VARCHAR(255),
    chart_type VARCHAR(255),
    static_flag VARCHAR(255),
    request_method VARCHAR(255),
    request_param TEXT,
    data_url VARCHAR(255),
    sequence INT,
    iframe_url VARCHAR(255),
    code_area TEXT,
    show_equipment VARCHAR(255),
    remark VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_visual_domain_module (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    module_name VARCHAR(255),
    sequence INT,
    show_flag VARCHAR(255),
    domain_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
