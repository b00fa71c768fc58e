-- Tables of ejc-zyscene-web (009_business) and ejc-scene-web (148_scene): site checks and their problems, daily checks,
-- check categories and items, work summaries.

CREATE TABLE IF NOT EXISTS ejc_scene_check_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_id BIGINT,
    pid BIGINT,
    operation_type INT,
    check_person VARCHAR(255),
    check_item VARCHAR(255),
    rectification_person VARCHAR(255),
    rectification_describe TEXT,
    review_person VARCHAR(255),
    review_describe TEXT,
    review_result INT,
    img_ids TEXT,
    img_url TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_daily_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    pid BIGINT,
    check_item VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_inspection_datail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    inspection_id BIGINT,
    score_type_id BIGINT,
    score_type_name VARCHAR(255),
    scale DECIMAL(20,4),
    score DECIMAL(20,4),
    mixed_score DECIMAL(20,4),
    remarks TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_work_summary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_name VARCHAR(255),
    work_type INT,
    work_content TEXT,
    create_user_name VARCHAR(255),
    photo_num INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    check_person VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_check_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    check_id BIGINT,
    check_item_id BIGINT,
    check_item VARCHAR(255),
    check_category_id BIGINT,
    check_category VARCHAR(255),
    img_ids TEXT,
    bill_state INT,
    rectification_state INT,
    rectification_person VARCHAR(255),
    rectification_describe TEXT,
    img_url TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_daily (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    check_person VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_quality_check_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_quality_check_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    enabled INT,
    sequence INT,
    description TEXT,
    category_id BIGINT,
    category_code VARCHAR(255),
    category_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_safety_check_category (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_scene_safety_check_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    enabled INT,
    sequence INT,
    description TEXT,
    category_id BIGINT,
    category_code VARCHAR(255),
    category_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
