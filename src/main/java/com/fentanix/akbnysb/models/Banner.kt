package com.fentanix.akbnysb.models

data class Banner(val name: String?, val img: String?, val url: String?)
