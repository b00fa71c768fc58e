-- Tables of ejc-scene-web (148_scene): schedule plans, their changes and milestone summaries, work orders, equipment.

CREATE TABLE IF NOT EXISTS ejc_scene_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    plan_star_date DATETIME,
    plan_end_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    create_user_id BIGINT,
    plan_id BIGINT,
    detail_memo TEXT,
    detail_name VARCHAR(255),
    detail_star_date DATETIME,
    detail_end_date DATETIME,
    is_keynode VARCHAR(255),
    finish_time DATETIME,
    lag_days VARCHAR(255),
    control_type VARCHAR(255),
    change_type VARCHAR(255),
    change_id BIGINT,
    detail_flag VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_changeplan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    change_id BIGINT,
    plan_star_date DATETIME,
    plan_end_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_changeplan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    create_user_id BIGINT,
    plan_id BIGINT,
    detail_memo TEXT,
    detail_name VARCHAR(255),
    detail_star_date DATETIME,
    detail_end_date DATETIME,
    is_keynode VARCHAR(255),
    finish_time DATETIME,
    lag_days VARCHAR(255),
    control_type VARCHAR(255),
    change_type VARCHAR(255),
    change_id BIGINT,
    change_state VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- A milestone summary: its rows (ejc_scene_plantotal_detail, pid) tell when plan details were finished.
CREATE TABLE IF NOT EXISTS ejc_scene_plantotal (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_plantotal_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    plan_detail_id BIGINT,
    finish_time DATETIME,
    lag_days VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_work_order (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    code VARCHAR(255),
    manage_name VARCHAR(255),
    apply_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_equipment_manage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    bill_state INT,
    category_name VARCHAR(255),
    name VARCHAR(255),
    code VARCHAR(255),
    deliver_date DATETIME,
    warranty_start_date DATETIME,
    warranty_end_date DATETIME,
    asset_flag VARCHAR(255),
    original_mny DECIMAL(20,4),
    residual_mny DECIMAL(20,4),
    address VARCHAR(255),
    contract_name VARCHAR(255),
    regist_flag VARCHAR(255),
    manage_flag VARCHAR(255),
    deliver_company VARCHAR(255),
    link_company VARCHAR(255),
    relationship VARCHAR(255),
    nature VARCHAR(255),
    link_user VARCHAR(255),
    memo TEXT,
    discount_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
