package base

open class BaseRepository
