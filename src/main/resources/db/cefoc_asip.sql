-- Tables of the application integration platform (cefoc-asip-web): the requests of an app, their
-- response parameters (a tree through pid), the app's auth parameters and its logics.

CREATE TABLE IF NOT EXISTS cefoc_asip_app_req (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS cefoc_asip_app_resp (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    req_id BIGINT,
    type VARCHAR(64),
    pid BIGINT,
    param_name VARCHAR(255),
    param_show_name VARCHAR(255),
    param_type VARCHAR(64),
    require_flag INT,
    param_describe VARCHAR(1024),
    column_key VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_cefoc_asip_app_resp_req (req_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS cefoc_asip_app_auth_param (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    app_id BIGINT,
    param_name VARCHAR(255),
    param_identification VARCHAR(255),
    param_type VARCHAR(64),
    param_describe VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_cefoc_asip_app_auth_param_app (app_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS cefoc_asip_app_logic (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    app_id BIGINT,
    logic_name VARCHAR(255),
    logic_identification VARCHAR(255),
    logic_describe VARCHAR(1024),
    logic_data LONGTEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_cefoc_asip_app_logic_app (app_id)
) DEFAULT CHARSET = utf8mb4;
