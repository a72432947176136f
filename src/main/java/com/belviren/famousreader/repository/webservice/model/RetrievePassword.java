package com.belviren.famousreader.repository.webservice.model;

/**
 * 找回密码表单
 */
public class RetrievePassword extends Register {
}
