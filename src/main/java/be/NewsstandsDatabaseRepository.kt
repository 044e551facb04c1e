package be

import qd.UserManagerRepository
import javax.inject.Inject

/**
 * The newsstand the app shows: the user's, or the configured default.
 */
class NewsstandsDatabaseRepository @Inject constructor(private val userManagerRepository: UserManagerRepository) {

    data class Newsstand(val id: Int)

    fun getCurrentNewsstand() = Newsstand(userManagerRepository.getNewsstandId())
}
