-- Tables of the design module (ejc-design-web): design checks, drawing types, design entrusts, drawing reviews with their opinions and staff.

-- 设计校审
CREATE TABLE IF NOT EXISTS ejc_design_design_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    code VARCHAR(255),
    name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 图纸会审实体类
CREATE TABLE IF NOT EXISTS ejc_design_drawing_review (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    drawing_type_id BIGINT,
    drawing_type_name VARCHAR(255),
    code VARCHAR(255),
    name VARCHAR(255),
    bill_date DATETIME,
    finish_date DATETIME,
    designer_id BIGINT,
    designer_person VARCHAR(255),
    supplier_id BIGINT,
    supplier_name VARCHAR(255),
    area DECIMAL(20,4),
    memo TEXT,
    transfer_code VARCHAR(255),
    drawing_version VARCHAR(255),
    review_part_id BIGINT,
    review_part_name VARCHAR(255),
    image_num INT,
    plan_id BIGINT,
    plan_name VARCHAR(255),
    page_number VARCHAR(255),
    latest_version VARCHAR(255),
    image_area VARCHAR(255),
    review_date DATETIME,
    organizer_id BIGINT,
    organizer_name VARCHAR(255),
    review_place VARCHAR(255),
    send_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_design_drawing_review_opinion (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    problems TEXT,
    expert_name VARCHAR(255),
    handle_situation TEXT,
    opinion_memo TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 图纸会审参会人员
CREATE TABLE IF NOT EXISTS ejc_design_drawing_review_staff (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    staff_name VARCHAR(255),
    unit_name VARCHAR(255),
    post VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 图纸类别
CREATE TABLE IF NOT EXISTS ejc_design_drawing_type (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    check_point VARCHAR(255),
    parent_id BIGINT,
    inner_code VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 设计委托
CREATE TABLE IF NOT EXISTS ejc_design_entrust (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    code VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    parent_org_id BIGINT,
    parent_org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    entrust_name VARCHAR(255),
    design_name VARCHAR(255),
    duty_name VARCHAR(255),
    employee_name VARCHAR(255),
    design_stage VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
